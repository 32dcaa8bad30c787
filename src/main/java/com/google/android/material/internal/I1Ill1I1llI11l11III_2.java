package com.google.android.material.internal;

import java.util.regex.Matcher;

import kotlin.ResultKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

/**
 * Kotlin's Result check that the coroutine bodies run first: rethrows the failure a body was resumed
 * with.
 */
public final class I1Ill1I1llI11l11III_2 {

    private I1Ill1I1llI11l11III_2() {
    }

    public static void l11IIlII1IlI1(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** ResultKt.createFailure: the value a failed kotlin.Result holds. */
    public static Object l1Il1lI1llIl1l1l(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Kotlin's Matcher.findNext (private to kotlin.text): the next match from the index, or null. */
    public static MatchResult llIl1IlI1Ill111(Matcher matcher, int from, CharSequence input) {
        return new Regex(matcher.pattern()).find(input, from);
    }

    /** jsoup's Collector.collect: the elements under root that the evaluator accepts. */
    public static Elements lI11II1II11Il1Il1I(Evaluator evaluator, Element root) {
        return Collector.collect(evaluator, root);
    }
}
