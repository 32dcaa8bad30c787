package app.coroutine.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase {
	public final int arity;

	public SuspendLambda(int integer, Continuation continuation) {
		super(continuation);
		this.arity = integer;
	}

	@Override
	public final int getArity() {
		return this.arity;
	}

	@Override
	public final String toString() {
		// Only a lambda with no completion renders itself as its function type.
		if (super.getCompletion() == null) {
			// "kotlin.jvm.functions.Function2<...>" becomes "Function2<...>".
			String s = Reflection.renderLambdaToString(this);
			Intrinsics.checkNotNullExpressionValue(s, "renderLambdaToString(this)");
			return s;
		}
		return super.toString();
	}
}
