/*
 * Wraps a SizeSpecFactory so that converting it gives the delegate's result paired with this
 * wrapper's fixed time unit and timeout in a TimedResult. Equality and hashing cover all three
 * fields.
 */
package unnamed;

public final class ConvertingWrapper implements Convertible
{
	public final SizeSpecFactory delegate;
	public final TimeUnit timeUnit;
	public final long timeout;
	
	public ConvertingWrapper(SizeSpecFactory delegate, TimeUnit timeUnit, long timeout)
	{
		this.delegate = delegate;
		
		this.timeUnit = timeUnit;
		this.timeout = timeout;
	}
	
	@Override
	public final Result convert(Converter converter)
	{
		Checks.checkParameterNotNull(converter, "converter");
		
		// The delegate is converted right away; the wrapper only adds the timing values to its
		// result.
		return new TimedResult(
				this.delegate.convert(converter),
				this.timeUnit,
				this.timeout
		);
	}
	
	@Override
	public final boolean equals(Object obj)
	{
		return obj instanceof ConvertingWrapper &&
			   Checks.areEqual(((ConvertingWrapper)obj).delegate, this.delegate) &&
			   ((ConvertingWrapper)obj).timeUnit == this.timeUnit &&
			   ((ConvertingWrapper)obj).timeout == this.timeout;
	}
	
	@Override
	public final int hashCode()
	{
		int result = this.delegate.hashCode();
		// Folding with the multiplier 31 makes field order matter, so swapped values hash
		// differently.
		result = 31 * result + this.timeUnit.hashCode();
		// Long.hashCode is (int)(timeout ^ (timeout >>> 32)), so a timeout of 5 contributes 5.
		result = 31 * result + Long.valueOf(this.timeout).hashCode();
		
		return result;
	}
}
