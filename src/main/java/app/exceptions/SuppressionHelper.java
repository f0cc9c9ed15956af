/*
 * Attaches one throwable to another as suppressed through the reflected Throwable.addSuppressed
 * handle that ThrowableMethods resolves once, doing nothing when that handle is null, and hands
 * out a new DefaultStrategy on each call.
 */
package app.exceptions;

import runtime.Checks;

import strategy.DefaultStrategy;
import strategy.Strategy;

import java.lang.reflect.Method;

public class SuppressionHelper {

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Throwable suppressed = exception;
            Checks.checkParameter(cause, "cause");
            Checks.checkParameter(exception, "exception");
            Method m = ThrowableMethods.addSuppressedMethod;
            if (m != null) {
                Object[] args = new Object[]{suppressed};
                m.invoke(cause, args);
            }
        } catch (Throwable thrown) {
            // Whatever is caught, including the InvocationTargetException wrapper from invoke,
            // propagates as is through rethrow without being wrapped or declared.
            throw rethrow(thrown);
        }
    }

    public Strategy createStrategy() {
        return new DefaultStrategy();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
