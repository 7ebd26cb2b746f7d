/*
 * Rules are queued in the order they are added, each bound to the target that was current at that
 * moment, and nothing is checked until check runs.
 */
package com.cn.alrelio.common.utils.xpreconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks texts rule by rule: checkTarget/checkNext choose the text the following rules apply to;
 * check() runs the rules in order, shows the first failing rule's message and stops, or calls
 * okFun when all pass.
 */
public class StringPreconditions {
    public interface ShowCallback {
        void showMessage(String message);
    }

    public interface OkCallback {
        void okFun();
    }

    private interface Rule {
        boolean pass(String s);
    }

    private final ShowCallback showCallback;
    /**
     * Each entry is {target, rule, message}. The text itself is stored, so a later checkTarget
     * does not change earlier rules.
     */
    private final List<Object[]> rules = new ArrayList<>();
    private String target;

    private StringPreconditions(ShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    public static StringPreconditions checkString(ShowCallback showCallback) {
        return new StringPreconditions(showCallback);
    }

    public StringPreconditions checkTarget(String target) {
        this.target = target;
        return this;
    }

    public StringPreconditions checkNext(String target) {
        return checkTarget(target);
    }

    private StringPreconditions add(Rule rule, String message) {
        // Captures the current target; before any checkTarget call it is null, and every rule then
        // fails.
        rules.add(new Object[]{target, rule, message});
        return this;
    }

    public StringPreconditions notEmpty(String message) {
        return add(s -> s != null && s.length() > 0, message);
    }

    public StringPreconditions length(int length, String message) {
        // Counts characters exactly, e.g. with 11, a 10-character text fails.
        return add(s -> s != null && s.length() == length, message);
    }

    public StringPreconditions matchesRegex(String regex, String message) {
        // String.matches needs the whole text to match, so "\\d+" rejects "12a".
        return add(s -> s != null && s.matches(regex), message);
    }

    /**
     * With no rules added, okFun is called straight away.
     */
    public void check(OkCallback okCallback) {
        for (Object[] r : rules) {
            if (!((Rule) r[1]).pass((String) r[0])) {
                showCallback.showMessage((String) r[2]);
                return;
            }
        }
        okCallback.okFun();
    }
}
