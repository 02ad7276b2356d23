/*
 * Formats a duration in milliseconds as zero-padded text for countdown or progress displays. Each
 * method truncates to whole seconds in an int. It then peels off the largest unit first (days,
 * hours, minutes) by integer division, subtracting what each unit used before computing the next.
 * The largest unit shown is never wrapped, so it can exceed its usual range, and negative input
 * ends up as all zeros.
 */
package com.zhy.http.okhttp.utils;

/**
 * 时间计算
 **/
public class TimeTools {

    /**
     * 获取时间
     *
     * @param countTime
     * @return
     */
    public static String getCountTime(long countTime) {
        //把毫秒转化成秒
        int time = (int) (countTime / 1000);
        //多少秒
        int second = time;
        //多少分
        int minute = 0;
        // Worked example: 125000 ms gives 125 s, so minute 2 and second 5, shown as 02分05秒.
        // Minutes are not folded into hours, so 3725000 ms gives 62分05秒.
        if (60 <= second) {
            //获取分钟，除一下60取整
            minute = (second / 60);
            //除了分钟之后剩下的秒数
            second = second - minute * 60;
        }
        //获取时间的进度显示
        second = (second >= 0 ? second : 0);
        // A negative input skips the split above and leaves a negative second count, which the
        // clamp just before this line turns into 0. So -5000 ms shows 00分00秒.
        StringBuilder builder = new StringBuilder();
        // Values under 10 get a leading zero, so each field has at least two digits. Larger values
        // are written as they are: 123 minutes stays 123分.
        if (minute < 10) {
            builder.append("0").append(minute).append("分");
        } else {
            builder.append(minute).append("分");
        }
        if (second < 10) {
            builder.append("0").append(second).append("秒");
        } else {
            builder.append(second).append("秒");
        }
        return builder.toString();
    }


    /**
     * 获取时间
     *
     * @param countTime
     * @return
     */
    public static String getCountTimeByHour(long countTime) {
        //把毫秒转化成秒
        int time = (int) (countTime / 1000);
        //多少秒
        int second = time;
        //多少小时
        int hour = 0;
        // 3725000 ms gives 3725 s, so hour 1 with 125 s left, then minute 2 and second 5,
        // producing 01时02分05秒. Hours keep counting past 24.
        if (60 * 60 <= second) {
            //获取小时，除一下3600整除
            hour = (second / (60 * 60));
            //除了小时之后剩下的秒数
            second = second - hour * (60 * 60);
        }
        int minute = 0;
        if (60 <= second) {
            //获取分钟，除一下60取整
            minute = (second / 60);
            //除了分钟之后剩下的秒数
            second = second - minute * 60;
        }
        //获取时间的进度显示
        second = (second >= 0 ? second : 0);
        StringBuilder builder = new StringBuilder();
        if (hour < 10) {
            builder.append("0").append(hour).append("时");
        } else {
            builder.append(hour).append("时");
        }
        if (minute < 10) {
            builder.append("0").append(minute).append("分");
        } else {
            builder.append(minute).append("分");
        }
        if (second < 10) {
            builder.append("0").append(second).append("秒");
        } else {
            builder.append(second).append("秒");
        }
        return builder.toString();
    }


    /**
     * 获取时间
     *
     * @param countTime
     * @return
     */
    public static String getCountTimeHour(long countTime) {
        //把毫秒转化成秒
        int time = (int) (countTime / 1000);
        //多少秒
        int second = time;
        //多少小时
        int hour = 0;
        // Same split as getCountTimeByHour but with colon separators, so 3725000 ms becomes
        // 01:02:05.
        if (60 * 60 <= second) {
            //获取小时，除一下3600整除
            hour = (second / (60 * 60));
            //除了小时之后剩下的秒数
            second = second - hour * (60 * 60);
        }
        int minute = 0;
        if (60 <= second) {
            //获取分钟，除一下60取整
            minute = (second / 60);
            //除了分钟之后剩下的秒数
            second = second - minute * 60;
        }
        //获取时间的进度显示
        second = (second >= 0 ? second : 0);
        StringBuilder builder = new StringBuilder();
        if (hour < 10) {
            builder.append("0").append(hour).append(":");
        } else {
            builder.append(hour).append(":");
        }
        if (minute < 10) {
            builder.append("0").append(minute).append(":");
        } else {
            builder.append(minute).append(":");
        }
        if (second < 10) {
            builder.append("0").append(second);
        } else {
            builder.append(second);
        }
        return builder.toString();
    }


    /**
     * 获取时间
     *
     * @param countTime
     * @return
     */
    public static String getCountTimeByLong(long countTime) {
        //把毫秒转化成秒
        int time = (int) (countTime / 1000);
        //多少秒
        int second = time;
        //多少天
        int day = 0;
        // 90061000 ms gives 90061 s, so day 1 with 3661 s left, then hour 1 with 61 s left, then
        // minute 1, producing 01天01时01分.
        if (60 * 60 * 24 <= second) {
            //获取天数，除一下86400整除
            day = (second / (60 * 60 * 24));
            //除了天数之后剩下的秒数
            second = second - day * (60 * 60 * 24);
        }
        //多少小时
        int hour = 0;
        if (60 * 60 <= second) {
            //获取小时，除一下3600整除
            hour = (second / (60 * 60));
            //除了小时之后剩下的秒数
            second = second - hour * (60 * 60);
        }
        int minute = 0;
        // Only whole minutes are taken here. Leftover seconds are dropped, not rounded, so 59 s
        // still shows 00分.
        if (60 <= second) {
            //获取分钟，除一下60取整
            minute = (second / 60);
        }
        //获取时间的进度显示
        StringBuilder builder = new StringBuilder();
        // Days are padded like the other units and never capped, so 100 days prints as 100天.
        if (day < 10) {
            builder.append("0").append(day).append("天");
        } else {
            builder.append(day).append("天");
        }
        if (hour < 10) {
            builder.append("0").append(hour).append("时");
        } else {
            builder.append(hour).append("时");
        }
        if (minute < 10) {
            builder.append("0").append(minute).append("分");
        } else {
            builder.append(minute).append("分");
        }
        return builder.toString();
    }
}
