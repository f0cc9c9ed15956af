/*
 * Resolves at class load the public Throwable method named addSuppressed that takes exactly one
 * Throwable, and stores it, or null if none matches, in addSuppressedMethod for SuppressionHelper
 * to invoke.
 */
package app.exceptions;

import runtime.Checks;

import java.lang.reflect.Method;

public abstract class ThrowableMethods {
	public static final Method addSuppressedMethod;
	
	static {
		Method[] throwableMethods = Throwable.class.getMethods();
		Method found = null;
		for (Method it : throwableMethods) {
			// The ternary yields null for any parameter count other than one, so
			// getParameterTypes()[0] is never read from an empty array.
			if ((Checks.areEqual(it.getName(), "addSuppressed") && Checks.areEqual(it.getParameterTypes().length == 1
			                                               ? it.getParameterTypes()[0]
			                                               : null, Throwable.class))) {
				found = it;
				break;
			}
		}
		addSuppressedMethod = found;
		// Looks up getSuppressed, but the result is not kept
		for (Method it : throwableMethods) {
			if (Checks.areEqual(it.getName(), "getSuppressed")) {
				break;
			}
		}
	}
}
