/*
 * Implements SavedStateProvider over a held AppCompatActivity; saveState can be called any number
 * of times, and each call fills and returns a Bundle of its own.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Saves the activity delegate's instance state into a new bundle.
 */
public final class ActivityStateSaver implements SavedStateProvider {
	public final AppCompatActivity activity;
	
	public ActivityStateSaver(AppCompatActivity activity) {
		super();
		this.activity = activity;
	}
	  
    @Override
    public final Bundle saveState() {
      // A Bundle is created on every call, so results from earlier calls are never reused or
      // overwritten.
      Bundle outState = new Bundle();
      activity.getDelegate().onSaveInstanceState(outState);
      return outState;
    }
}
