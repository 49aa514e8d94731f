/*
 * Supplies tutorial pages, forwards analytics events and turns page events into view actions. The
 * tutorial and cleverTapHelper fields are filled by the core dependency component during
 * construction, so both are set before getPagesForAdapter or pushEvent can be called. The event
 * handler is built once, exposed through getOnEventReceived, and does nothing when no view is
 * bound.
 */
package tech.quabelia.core.app.modules.common.tutorial.tutorial;

import java.util.List;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialAction;
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialEvent;
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialPage;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TutorialPresenter extends TutorialContract.Presenter {

   public Tutorial tutorial;

   public CleverTapHelper cleverTapHelper;

   private final Function1<Event, Unit> onEventReceived;

   public TutorialPresenter()
   {
      // Injection runs before the handler is built, so the public fields are set by the time the
      // constructor returns.
      DependencyInjection.INSTANCE.getCoreComponent().inject(this);
      // Routes tutorial page clicks and skips to the matching view action.
      onEventReceived = event -> {
         if (event instanceof TutorialEvent.OnClick) {
            TutorialAction action = ((TutorialEvent.OnClick) event).getAction();
            switch (action) {
               case ENABLE_LOCATION: {
                  TutorialContract.View view = getView();
                  if (view != null) {
                     view.askForLocationPermission();
                  }
                  break;
               }
               case ENABLE_NOTIFICATIONS: {
                  TutorialContract.View view = getView();
                  if (view != null) {
                     view.askForNotificationsPermission();
                  }
                  break;
               }
               case CLICK: {
                  TutorialContract.View view = getView();
                  if (view != null) {
                     view.goToNextPage();
                  }
                  break;
               }
               // Any other action is ignored.
               default:
                  break;
            }
         } else if (event instanceof TutorialEvent.OnSkip) {
            // A skip behaves like CLICK and advances one page. On the last page this makes the
            // activity finish.
            TutorialContract.View view = getView();
            if (view != null) {
               view.goToNextPage();
            }
         }
         // Events that are neither OnClick nor OnSkip fall through and are ignored.
         return Unit.INSTANCE;
      };
   }

   public final Tutorial getTutorial()
   {
      return this.tutorial;
   }

   public final void setTutorial(Tutorial tutorial)
   {
      this.tutorial = tutorial;
   }

   public final CleverTapHelper getCleverTapHelper()
   {
      return this.cleverTapHelper;
   }

   public final void setCleverTapHelper(CleverTapHelper cleverTapHelper)
   {
      this.cleverTapHelper = cleverTapHelper;
   }

   @Override
   public Function1<Event, Unit> getOnEventReceived()
   {
      return this.onEventReceived;
   }

   @Override
   public void pushEvent(CleverTapEvent event)
   {
      this.getCleverTapHelper().pushEvent(event);
   }

   @Override
   public List<TutorialPage> getPagesForAdapter()
   {
      // The pages come from the injected Tutorial on every call.
      return this.getTutorial().getPagesForAdapter();
   }
}
