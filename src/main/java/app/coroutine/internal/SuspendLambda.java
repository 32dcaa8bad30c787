/*
 * Runs a suspend lambda as a continuation that also reports the arity given to it. toString()
 * prints a short function type for a lambda with no completion, and otherwise defers to the base
 * class.
 */
package app.coroutine.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase {
	public final int arity;

	public SuspendLambda(int arity, Continuation continuation) {
		super(continuation);
		this.arity = arity;
	}

	@Override
	public final int getArity() {
		return this.arity;
	}

	@Override
	public final String toString() {
		if (super.getCompletion() == null) {
			// Reads the first generic interface of the runtime class, for example
			// kotlin.jvm.functions.Function2<...>.
			Object superclass = super.getClass().getGenericInterfaces()[0];
			String s = superclass.toString();
			if (s.startsWith("kotlin.jvm.functions.")) {
				// Cuts the 21-character "kotlin.jvm.functions." prefix, leaving Function2<...>.
				s = s.substring(21);
			}
			Intrinsics.checkNotNullExpressionValue(s, "renderLambdaToString(this)");
			return s;
		}
		return super.toString();
	}
}
