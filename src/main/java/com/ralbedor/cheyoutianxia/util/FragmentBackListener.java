package com.ralbedor.cheyoutianxia.util;

/**
 * A fragment that handles the back key itself, registered with MainActivity.setBackListener.
 */
public interface FragmentBackListener {
}
