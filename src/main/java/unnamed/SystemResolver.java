package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An {@code AddressResolver} that uses {@link InetAddress#getAllByName} to
 * resolve names to addresses.
 */
public enum SystemResolver implements AddressResolver {
	INSTANCE;

	@Override
    public List<InetAddress> resolveAddress(String name)
	  throws UnknownHostException
	{
	  // Returns every address in the order getAllByName gives it, as a read-only list. An unknown
	  // host throws UnknownHostException instead of returning an empty list.
	  return Collections.unmodifiableList(Arrays.asList(
          InetAddress.getAllByName(name)));
	}
}
