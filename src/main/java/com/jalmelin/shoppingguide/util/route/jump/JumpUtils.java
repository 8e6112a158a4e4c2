/*
 * Turns a JumpBean into an Intent with the jump's type, its value and the caller's source string,
 * then starts it from the given Activity. The page that receives the Intent decides what the type
 * means.
 */
package com.jalmelin.shoppingguide.util.route.jump;

import android.app.Activity;
import android.content.Intent;

import com.dtk.lib_base.entity.JumpBean;

/**
 * Opens a jump's target. The app's target pages take ACTION_JUMP and read the extras below.
 */
public class JumpUtils {

    public static final String ACTION_JUMP       = "com.jalmelin.shoppingguide.action.JUMP";
    public static final String EXTRA_JUMP_TYPE   = "jump_type";
    public static final String EXTRA_JUMP_VALUE  = "jump_value";
    public static final String EXTRA_JUMP_SOURCE = "jump_source";

    public static void jump(Activity activity, JumpBean jumpBean, String source) {
        Intent intent = new Intent(ACTION_JUMP);
        // Limiting the Intent to the app's own package means only this app's activities can match
        // ACTION_JUMP.
        intent.setPackage(activity.getPackageName());
        intent.putExtra(EXTRA_JUMP_TYPE, jumpBean.getJump_type());
        intent.putExtra(EXTRA_JUMP_VALUE, jumpBean.getJump_value());
        intent.putExtra(EXTRA_JUMP_SOURCE, source);
        activity.startActivity(intent);
    }
}
