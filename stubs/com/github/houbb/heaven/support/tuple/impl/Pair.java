// Stand-in for the maker's utility library, which may not be fetched: only the members this project calls.
package com.github.houbb.heaven.support.tuple.impl;

/**
 * 二元组
 *
 * @param <A> 第一个值
 * @param <B> 第二个值
 */
public class Pair<A, B> {

    private final A valueOne;

    private final B valueTwo;

    private Pair(A valueOne, B valueTwo) {
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
    }

    public static <A, B> Pair<A, B> of(A valueOne, B valueTwo) {
        return new Pair<>(valueOne, valueTwo);
    }

    public A getValueOne() {
        return valueOne;
    }

    public B getValueTwo() {
        return valueTwo;
    }

}
