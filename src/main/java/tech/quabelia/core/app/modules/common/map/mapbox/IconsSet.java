package tech.quabelia.core.app.modules.common.map.mapbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mapbox.maps.Style;

import kotlin.NoWhenBranchMatchedException;

import tech.quabelia.core.R;
import tech.quabelia.core.network.entity.geo.AddressTypeValue;
import tech.quabelia.core.network.entity.routing.RoutePointInfo;
import tech.quabelia.core.network.entity.routing.RoutePointType;

/**
 * Registers marker bitmaps on a Mapbox style under fixed image ids and maps route points to those
 * ids. An id returned here only resolves on a style that one of the add*Icons methods has filled.
 */
public final class IconsSet {

  /**
   * Constant IconCar - constant car icon id
   */
	private final String iconCar = "car_location";
	private final String iconUserPosition = "user_position";
	
	private final String iconStartRoutePoint = "start_route_point";
  private final String iconStopRoutePoint = "stop_route_point";
  private final String iconDestinationRoutePoint = "destination_route_point";
  private final String iconHomeStartRoutePoint = "home_start_route_point";
  private final String iconHomeDestinationRoutePoint = "home_destination_route_point";
  private final String iconWorkStartRoutePoint = "work_start_route_point";
  private final String iconWorkDestinationRoutePoint = "work_destination_route_point";
	

  /**
   * Method for add image to style from resources
   * 
   * @param style - {@link Style} object
   * @param context - {@link Context} object
   * @param imageId - marker id
   * @param icon - icon id
   **/
  private final void addImage(final Style style, final Context context, final String imageId, final int icon) {
    final Bitmap bitmap = convertDrawableToBitmap(context, icon);
    // A drawable that cannot be loaded or rasterized is skipped silently. Its id then stays
    // unregistered and markers that use it show no image.
    if (bitmap == null) return;
    style.addImage(imageId, bitmap);
  }

  /**
   * Method for convert a drawable resource to {@link Bitmap}
   *
   * @param context - {@link Context} object
   * @param drawable - drawable resource id to convert
   * @return - {@link Bitmap}
   **/
  @Nullable
  private final Bitmap convertDrawableToBitmap(final Context context, final int drawable) {
      Drawable mutableDrawable = ContextCompat.getDrawable(context, drawable);
      if (mutableDrawable == null) return null;
      Bitmap bitmap = null;
      // Bitmap drawables already hold pixels, so their bitmap is returned as is.
      if (mutableDrawable instanceof BitmapDrawable) {
          bitmap = ((BitmapDrawable) mutableDrawable).getBitmap();
      } else {
        // Other drawables, such as vectors, are rebuilt from their constant state and mutated.
        // This keeps setBounds from changing the instance shared through the resource cache.
        // Without a constant state, null is returned.
        final Drawable.ConstantState constantState = mutableDrawable.getConstantState();
        if (constantState == null) return null;
        mutableDrawable = constantState.newDrawable().mutate();
            // Create original bitmap
            bitmap = Bitmap.createBitmap(
                    mutableDrawable.getIntrinsicWidth(),
                    mutableDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );

            // Create a canvas to draw onto the new bitmap
            final Canvas canvas = new Canvas(bitmap);
            // Bounds match the bitmap so the drawable fills it exactly. For example, a 24x24
            // intrinsic size gives a 24x24 ARGB_8888 bitmap of 2304 bytes.
            mutableDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            // Draw the vectorDrawable onto the canvas
            mutableDrawable.draw(canvas);
      }
      return bitmap;
  }

  /**
   * Method for add client icons to map style
   *
   * @param context - {@link Context} object
   * @param style - {@link Style} object
   * @return - returns updated {@link Style} object
   */
  public final Style addClientIcons(@NonNull final Context context, @NonNull final Style style) {
    // Stop and destination use the same drawable under separate ids, so either can get its own
    // artwork by changing only its resource. No user-position image is registered on this style.
    addImage(style, context, iconCar, R.drawable.ic_car_map);
    addImage(style, context, iconStartRoutePoint, R.drawable.ic_pin_pickup);
    addImage(style, context, iconStopRoutePoint, R.drawable.ic_map_pin_destination);
    addImage(style, context, iconDestinationRoutePoint, R.drawable.ic_map_pin_destination);
    addImage(style, context, iconHomeStartRoutePoint, R.drawable.ic_pin_home_pickup);
    addImage(style, context, iconHomeDestinationRoutePoint, R.drawable.ic_pin_home_destination);
    addImage(style, context, iconWorkStartRoutePoint, R.drawable.ic_pin_work_pickup);
    addImage(style, context, iconWorkDestinationRoutePoint, R.drawable.ic_pin_work_destination);

    return style;
  }

	/**
	 * Method for add driver icons to map style
	 *
	 * @param context - {@link Context} object
	 * @param style - {@link Style} object
	 * @return - returns updated {@link Style} object
	 */
	public final Style addDriverIcons(@NonNull final Context context, @NonNull final Style style) {
		// The car id points to a different drawable here. No home or work variants are registered,
		// so ids from setupPinIcon for those addresses do not resolve on a driver style.
		addImage(style, context, iconCar, R.drawable.ic_driver_location_icon);
		addImage(style, context, iconStartRoutePoint, R.drawable.ic_pin_pickup);
		addImage(style, context, iconStopRoutePoint, R.drawable.ic_map_pin_destination);
		addImage(style, context, iconDestinationRoutePoint, R.drawable.ic_map_pin_destination);
		addImage(style, context, iconUserPosition, R.drawable.ic_user_location_pin);

		return style;
	}
	
	
	/**
   * @return returns {@link #iconCar} field
   **/
  public final String getIconCar() {
  	return iconCar;
  }
	
	/**
   * @return returns {@link #iconUserPosition} field
   **/
  public final String getIconUserPosition() {
  	return iconUserPosition;
  }

  /**
   * Method for prepare route point marker depend on route point type
   *
   * @param routePointInfo - {@link RoutePointInfo} object
   * @return - returns selected marker id
   */
  public final String setupDriverPinIcon(@NonNull final RoutePointInfo routePointInfo) {
    final RoutePointType routePointType = routePointInfo.getRoutePointType();

    final String code;

    // On the driver map a STOP shows the destination marker, not iconStopRoutePoint. A null type
    // throws NullPointerException at the switch.
    switch (routePointType) {
      case PICKUP: {
        code = iconStartRoutePoint;
        break;
      }
      case STOP: {
        code = iconDestinationRoutePoint;
        break;
      }
      case DESTINATION: {
        code = iconDestinationRoutePoint;
        break;
      }
      case CAR: {
        code = iconCar;
        break;
      }
      default: {
        // Any type without a case throws instead of falling back to a marker.
        throw new NoWhenBranchMatchedException();
      }
    }

    return code;
  }

  public final String setupPinIcon(@NonNull final RoutePointInfo routePointInfo) {
    final RoutePointType routePointType = routePointInfo.getRoutePointType();

    final String code;

    // Unlike setupDriverPinIcon, any type without a case, STOP included, falls back to the stop
    // pin instead of throwing.
    switch (routePointType) {
      case PICKUP: {
        code = setupPickupPin(routePointInfo);
        break;
      }
      case DESTINATION: {
        code = setupDestinationPin(routePointInfo);
        break;
      }
      case CAR: {
        code = iconCar;
        break;
      }
      default: {
        code = setupStopPin(routePointInfo);
      }
    }

    return code;
  }

  /**
   * Method for prepare destination route point marker icon
   * 
   * @param routePointInfo - {@link RoutePointInfo} object
   * @return - returns selected marker id
   */
  private final String setupDestinationPin(@NonNull final RoutePointInfo routePointInfo) {
    // getAddressType() itself must not be null. Only its value may be null, and a null value
    // selects the plain destination pin.
    final AddressTypeValue addressType = routePointInfo.getAddressType().getValue();

    if (addressType == null) return iconDestinationRoutePoint;

    switch (addressType) {
      case HOME: {
        return iconHomeDestinationRoutePoint;
      }
      case WORK: {
        return iconWorkDestinationRoutePoint;
      }
      default: {
        return iconDestinationRoutePoint;
      }
    }
  }

  /**
   * Method for prepare pickup point marker icon
   *
   * @param routePointInfo - {@link RoutePointInfo} object
   * @return - returns selected marker id
   */
  private final String setupPickupPin(@NonNull final RoutePointInfo routePointInfo) {
    // Same rule as setupDestinationPin: a null address value selects the plain pickup pin.
    final AddressTypeValue addressType = routePointInfo.getAddressType().getValue();

    if (addressType == null) return iconStartRoutePoint;

    switch (addressType) {
      case HOME: {
        return iconHomeStartRoutePoint;
      }
      case WORK: {
        return iconWorkStartRoutePoint;
      }
      default: {
        return iconStartRoutePoint;
      }
    }
  }

  /**
   * Only stops without a home or work value get iconStopRoutePoint.
   */
  private final String setupStopPin(@NonNull final RoutePointInfo routePointInfo) {
    final AddressTypeValue addressType = routePointInfo.getAddressType().getValue();

    if (addressType == null) return iconStopRoutePoint;

    switch (addressType) {
      // There are no stop-specific home or work ids, so home and work stops reuse the destination
      // variants.
      case HOME: {
        return iconHomeDestinationRoutePoint;
      }
      case WORK: {
        return iconWorkDestinationRoutePoint;
      }
      default: {
        return iconStopRoutePoint;
      }
    }
  }
}
