/*
 * An update answer: version, downNote, downUrl and needsUpdate, all strings, needsUpdate included.
 */
package com.ralbedor.cheyoutianxia.data.bean;

import com.ralbedor.cheyoutianxia.net.BaseBean;

public class UpdateBean extends BaseBean {
    public DetailBean detail;

    public static class DetailBean {
        public String version, downNote, downUrl, needsUpdate;
    }
}
