/*
 * Dialog button listener chosen by a type code. Type 0 wraps the held object, as a JSONObject, in
 * an event tagged "r", and type 1 in one tagged "g"; both dispatch it through JsonEvents. Any
 * other type casts the held object to DialogHost and only calls getClass on it.
 */
package unnamed;

import android.content.DialogInterface;

import org.json.JSONObject;

public final class JsonClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object json;

    public JsonClickListener(Object obj, int i) {
        this.type = i;
        this.json = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        Object obj = this.json;
        // The clicked button index is ignored; only the type decides the branch.
        switch (i2) {
            case 0:
                JsonEvents.dispatch(JsonEvents.create("r", (JSONObject) obj));
                return;
            case 1:
                JsonEvents.dispatch(JsonEvents.create("g", (JSONObject) obj));
                return;
            default:
                ((DialogHost) obj).getClass();
                return;
        }
    }
}
