/*
 * Answers channel questions by fetching the app's current channel string from the BucketManager
 * singleton on every call and comparing it with constants decoded once when the class loads.
 * Nothing is cached, so a new channel from BucketManager shows up on the next call.
 */
package com.quavafen.stepaward.base.utils;

import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.bucket.BucketManager;

public class ChannelChecker {

    /**
     * Decoded once during static initialization. The checks pair with these constants out of
     * order: isChannelOne tests channelSix, isChannelTwo tests channelOne, isChannelThree tests
     * channelTwo and isChannelFour tests channelSeven.
     */
    private static final String channelOne = StringDecoder.decode("");
    private static final String channelTwo = StringDecoder.decode("");
    private static final String channelThree = StringDecoder.decode("");
    private static final String channelFour = StringDecoder.decode("");
    private static final String channelFive = StringDecoder.decode("");
    private static final String channelSix = StringDecoder.decode("");
    private static final String channelSeven = StringDecoder.decode("");
    private static final String channelEight = StringDecoder.decode("");

    public static boolean hasChannelPrefix() {
        // The prefix is decoded again on every call, unlike the field constants.
        boolean startsWith = BucketManager.getInstance().getChannel()
                .startsWith(StringDecoder.decode(""));
        for (int i = 0; i < 10; i++) {}
        return startsWith;
    }


    public static boolean isChannelOne() {
        String channel = BucketManager.getInstance().getChannel();
        // equals is called on the fetched channel, so a null channel throws NullPointerException
        // here and in isChannelFour, while isChannelTwo and isChannelThree put the constant first
        // and return false.
        boolean equals = channel.equals(channelSix);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return equals;
    }

    public static boolean isChannelTwo() {
        String channel = BucketManager.getInstance().getChannel();
        boolean equals = channelOne.equals(channel);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return equals;
    }

    public static boolean isChannelThree() {
        String channel = BucketManager.getInstance().getChannel();
        boolean equals = channelTwo.equals(channel);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return equals;
    }

    public static boolean isChannelFour() {
        String channel = BucketManager.getInstance().getChannel();
        boolean equals = channel.equals(channelSeven);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return equals;
    }

}
