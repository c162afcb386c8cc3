// Stand-in for duktape-android's Duktape (an embedded JavaScript engine): each call is handed on to Mozilla Rhino,
// one global scope per instance. evaluate answers a String, Boolean, Double or null (other values as their string);
// set binds a Java object under a global name, with the methods of the given interface.
package com.squareup.duktape;

import java.io.Closeable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public final class Duktape implements Closeable {
    private ScriptableObject scope;

    private Duktape() {
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    public static Duktape create() {
        return new Duktape();
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1);
        cx.setLanguageVersion(Context.VERSION_ES6);
        cx.getWrapFactory().setJavaPrimitiveWrap(false);
        return cx;
    }

    public synchronized Object evaluate(String script, String fileName) {
        if (scope == null) throw new IllegalStateException("closed");
        Context cx = enter();
        try {
            Object r = cx.evaluateString(scope, script, fileName, 1, null);
            if (r == null || r instanceof Undefined) return null;
            if (r instanceof Boolean) return r;
            if (r instanceof Number) return ((Number) r).doubleValue();
            return Context.toString(r);
        } finally {
            Context.exit();
        }
    }

    public Object evaluate(String script) {
        return evaluate(script, "?");
    }

    public synchronized <T> void set(String name, Class<T> type, T object) {
        if (scope == null) throw new IllegalStateException("closed");
        Context cx = enter();
        try {
            ScriptableObject.putProperty(scope, name, new NativeJavaObject(scope, object, type));
        } finally {
            Context.exit();
        }
    }

    @Override
    public synchronized void close() {
        scope = null;
    }
}
