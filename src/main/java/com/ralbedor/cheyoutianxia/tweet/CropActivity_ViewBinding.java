/*
 * Binds a CropActivity to its views: the constructor fills the crop layout field and routes clicks
 * on the crop and cancel views to the activity's onClick through debounced listeners, and unbind
 * undoes all of this exactly once.
 */
package com.ralbedor.cheyoutianxia.tweet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.cheyoutianxia.tweet.crop.CropLayout;
import com.ralbedor.selfdriving.R;

public class CropActivity_ViewBinding implements Unbinder {
	private CropActivity target;

	/**
	 * Held only so unbind can detach the listeners later.
	 */
	private View viewTvCrop;
	private View viewTvCancel;

	public CropActivity_ViewBinding(CropActivity target) {
		// Searches from the window's decor view, so the activity's content view must already be
		// set or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public CropActivity_ViewBinding(final CropActivity target, View source) {
		this.target = target;

		View view;
		target.mCropLayout = Utils.findRequiredViewAsType(source, R.id.cropLayout, "field 'mCropLayout'", CropLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_crop, "method 'onClick'");
		viewTvCrop = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
		viewTvCancel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		CropActivity target = this.target;
		// A second unbind throws instead of silently clearing fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCropLayout = null;

		// Removing the listeners drops the anonymous handlers, which keep a reference to the
		// activity.
		viewTvCrop.setOnClickListener(null);
		viewTvCrop = null;
		viewTvCancel.setOnClickListener(null);
		viewTvCancel = null;
	}
}
