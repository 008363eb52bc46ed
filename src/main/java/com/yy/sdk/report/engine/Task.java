/*
 * Subclasses put their work in execute; the tag names the task in TaskEngine's failure log and
 * defaults to "task".
 */
package com.yy.sdk.report.engine;

/**
 * 一个由 {@link TaskEngine} 异步执行的操作。
 */
public abstract class Task {

    private final String tag;

    public Task() {
        this("task");
    }

    public Task(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public abstract void execute();
}
