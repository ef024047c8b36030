// Stand-in for Umeng share (com.umeng.socialize), which no registry serves here: the share targets
// the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ
}
