/*
 * A builder that takes a URI, flags and extras, and yields a ContentPayload.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface UriIntentBuilder {
    void setUri(Uri uri);

    void setFlags(int i);

    ContentPayload build();

    void setExtras(Bundle bundle);
}
