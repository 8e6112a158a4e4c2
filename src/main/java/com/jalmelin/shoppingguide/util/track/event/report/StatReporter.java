package com.jalmelin.shoppingguide.util.track.event.report;

import android.content.Context;
import android.util.Log;

import com.dtk.lib_base.entity.JumpBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;

/**
 * Reports click events. No analytics service is here, so each event goes to Android's log under
 * TAG, one line with all its fields.
 */
public class StatReporter {

    public static final String TAG = "StatReporter";

    public static void onEvent(Context context, String action, String name, String location,
                               String type, Properties properties) {
        Log.i(TAG, "action=" + action + " name=" + name + " location=" + location + " type=" + type
                + " properties=" + properties);
    }

    /**
     * Adds the jump's type and value to properties and returns them.
     */
    public static Properties appendJumpProperties(Properties properties, JumpBean jumpBean) {
        properties.put("jump_type", String.valueOf(jumpBean.getJump_type()));
        properties.put("jump_value", String.valueOf(jumpBean.getJump_value()));
        return properties;
    }

    /**
     * The source a jump carries: location and name joined by '/', URL-encoded when encode is set.
     */
    public static String buildSource(boolean encode, String location, String name) {
        String source = location + "/" + name;
        if (encode) {
            try {
                return URLEncoder.encode(source, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
        return source;
    }
}
