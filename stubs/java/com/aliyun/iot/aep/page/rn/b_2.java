/*
 * Stand-in for an obfuscated class of the Aliyun Bone page SDK (decompiled name b_2); the SDK is
 * not available here. It is one gradient stop: colour a at position b (0..1); stops sort by
 * position.
 */
package com.aliyun.iot.aep.page.rn;

public class b_2 implements Comparable<b_2> {
    /** Colour. */
    public int a;
    /** Position in the gradient. */
    public double b;

    @Override
    public int compareTo(b_2 other) {
        return Double.compare(b, other.b);
    }
}
