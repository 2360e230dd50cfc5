// Stand-in for DSBridge's DWebView (wendu.dsbridge, X5 build): a Tencent X5 WebView that keeps the
// Java objects added with addJavascriptObject and lets the page call their @JavascriptInterface
// methods by name.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The page's bridge script reaches Java through this one interface object.
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Adds an object whose methods the page calls as "namespace.method" (or "method" when null). */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /** The page's side of the bridge. */
    public class Bridge {
        /**
         * Calls a Java method by name. args is {"data":[arguments],"_dscbstub":"callback"}; a
         * CompletionHandler parameter answers by running callback(value) in the page. Returns
         * {"code":0,"data":result}, or code -1 when no such method takes these arguments.
         */
        @JavascriptInterface
        public String call(String methodName, String args) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                JSONObject request = new JSONObject(args == null ? "{}" : args);
                JSONArray data = request.optJSONArray("data");
                if (data == null) {
                    data = new JSONArray();
                    if (request.has("data")) data.put(request.get("data"));
                }
                String callback = request.optString("_dscbstub", null);
                int dot = methodName.lastIndexOf('.');
                Object target = javaScriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
                String name = methodName.substring(dot + 1);
                Method method = target == null ? null : findMethod(target, name, data.length());
                if (method == null) {
                    Log.e("dsBridge", "no Java method " + methodName);
                    return ret.toString();
                }
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = types[i] == CompletionHandler.class ? handler(callback) : convert(data.get(i), types[i]);
                }
                method.setAccessible(true);
                Object result = method.invoke(target, values);
                ret.put("code", 0);
                ret.put("data", result);
            } catch (Exception e) {
                Log.e("dsBridge", "call " + methodName + " failed", e);
            }
            return ret.toString();
        }
    }

    private static Method findMethod(Object target, String name, int argCount) {
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
            int count = 0;
            for (Class<?> t : m.getParameterTypes()) {
                if (t != CompletionHandler.class) count++;
            }
            if (count == argCount) return m;
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == JSONObject.NULL) return type.isPrimitive() ? convert(0, type) : null;
        if (type == String.class) return value.toString();
        if (type == long.class || type == Long.class) return Long.parseLong(value.toString());
        if (type == int.class || type == Integer.class) return Integer.parseInt(value.toString());
        if (type == double.class || type == Double.class) return Double.parseDouble(value.toString());
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(value.toString());
        return value;
    }

    private CompletionHandler<Object> handler(final String callback) {
        return new CompletionHandler<Object>() {
            @Override
            public void complete(Object value) {
                if (callback == null) return;
                final String script = callback + "(" + JSONObject.quote(String.valueOf(value)) + ")";
                // Scripts run on the UI thread, whichever thread answers.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        evaluateJavascript(script, null);
                    }
                });
            }
        };
    }
}
