package unnamed;

public abstract class AnimationDefaults2 {
	
	/**
	 * Built once during class initialisation and shared by every user.
	 */
	public static final vh6 DEFAULT_SPEC;
	
	static {
		int c = q43.c;
		long value = xk7.a();
		DEFAULT_SPEC = tz2.g0(400.0F, new q43(value), 1);
	}
}
