/*
 * Checks that shareRewardText formats its one argument, here 30, into the sentence giving the
 * points earned per share.
 */
package com.jalmelin.shoppingguide.page.point.help;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpTextsTest {

    @Test
    public void shareRewardTextShowsThePointsPerShare() {
        String text = String.format(HelpTexts.shareRewardText, 30);
        assertTrue(text, text.contains("每成功分享一次，您可获得 30 积分"));
    }
}
