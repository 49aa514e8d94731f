/*
 * Runs a bottom-sheet screen that lists car classes and shows payment, promo, notes and wishes
 * rows plus a book-trip button, as the view side of a presenter pair. initView attaches the
 * presenter, fills the adapter from the presenter's car classes with the selected one moved to the
 * top, wires the buttons and asks for a trip estimate. The presenter then calls back into the show
 * and set methods to update rows and prices. Five dialogs and the adapter are lazy values read
 * through getValue. onDetach clears prices, turns off selection and dismisses the dialogs.
 */
package tech.quabelia.client.trip.bottomSheet.fragments.carClass;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import tech.quabelia.client.trip.bottomSheet.fragments.base.BottomSheetFragment;
import tech.quabelia.core.ui.LoadingButton;
import tech.quabelia.shared.entity.app.Business;
import tech.quabelia.shared.entity.app.Card;
import tech.quabelia.shared.entity.app.Option;
import tech.quabelia.shared.entity.promo.response.PromoResponse;
import tech.quabelia.shared.entity.ws.CarClass;
import tech.quabelia.shared.entity.ws.PaymentType;
import tech.quabelia.shared.entity.ws.client.wsEvents.costEstimate.CostEstimateResponse;
import tech.quabelia.shared.entity.ws.client.wsEvents.costEstimate.EstimatedPrice;
import tech.quabelia.shared.eventBus.BaseEventKt;

import unnamed.ActivityDialog;
import unnamed.ActivityDialogListener;
import unnamed.AdapterItemListener;
import unnamed.AndroidUtils;
import unnamed.BackCallback;
import unnamed.BackPressEvents;
import unnamed.CarClassListener;
import unnamed.CollectionHelpers;
import unnamed.ContextDialog;
import unnamed.ContextDialogListener;
import unnamed.DismissableDialog;
import unnamed.LazyUtils;
import unnamed.LazyValue;
import unnamed.Lifecycle;
import unnamed.MvpPresenter;
import unnamed.OptionsDialog;
import unnamed.OptionsListener;
import unnamed.PickerDialog;
import unnamed.PickerListener;
import unnamed.PromptDialog;
import unnamed.PromptListener;
import unnamed.RDrawable;
import unnamed.RId;
import unnamed.RLayout;
import unnamed.RString;
import unnamed.SelectCarClassClickAction;
import unnamed.SelectCarClassContractPresenter;
import unnamed.SelectCarClassView;
import unnamed.Unit;
import unnamed.ViewEvents;
import unnamed.ViewUtils;

public final class SelectCarClassFragment extends BottomSheetFragment implements SelectCarClassView {
    public static final int ZERO = 0;
    /**
     * Layout id handed to the base fragment through getLayoutRes.
     */
    public final int layoutRes = RLayout.fragment_bottom_select_class;
    public final SelectCarClassContractPresenter presenter = new SelectCarClassPresenter();
    /**
     * Each dialog is built by a lambda passed to LazyUtils.lazy and read through getValue or the
     * static getters below; the lambdas call requireContext or requireActivity, which throw if the
     * fragment is not attached at that moment.
     */
    public final LazyValue pickerDialog;
    public final LazyValue promptDialog;
    public final LazyValue optionsDialog;
    public final LazyValue activityDialog;
    public final LazyValue contextDialog;
    public final LazyValue adapter;
    /**
     * Back handling for the sheet: the first back press collapses an expanded sheet, and otherwise
     * the press is posted as an event.
     */
    public final BackCallback backPressedCallback;
    /**
     * Links the sheet's drag position to the MotionLayout animation; state changes are ignored.
     */
    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;

    public SelectCarClassFragment() {
        // Reads the presenter's comment when the lambda runs, so the picker opens with the comment
        // held at that time.
        pickerDialog = LazyUtils.lazy(() -> {
            Context context = requireContext();
            String comment = presenter.getComment();
            return new PickerDialog(context, comment, new PickerListener(this));
        });
        promptDialog = LazyUtils.lazy(() -> {
            Context context = requireContext();
            return new PromptDialog(context, new PromptListener(this));
        });
        // No options dialog when the presenter has no options
        optionsDialog = LazyUtils.lazy(() -> {
            ArrayList<Option> options = presenter.getOptions();
            if (options == null) {
                return null;
            }
            Context context = requireContext();
            return new OptionsDialog(context, options, new OptionsListener(this));
        });
        activityDialog = LazyUtils.lazy(() -> {
            FragmentActivity fragmentActivity = requireActivity();
            return new ActivityDialog(fragmentActivity, new ActivityDialogListener(this));
        });
        contextDialog = LazyUtils.lazy(() -> {
            Context context = requireContext();
            return new ContextDialog(context, new ContextDialogListener(this));
        });
        // The adapter is built with the fragment's lifecycle and two listener objects that hold
        // this fragment.
        adapter = LazyUtils.lazy(() -> {
            Lifecycle lifecycle = getLifecycle();
            AdapterItemListener itemMoved = new AdapterItemListener(this);
            CarClassListener heightListener = new CarClassListener(this);
            return new SelectCarClassAdapter(lifecycle, itemMoved, heightListener);
        });
        backPressedCallback = new BackCallback(true) {
            @Override
            public void handleOnBackPressed() {
                BottomSheetBehavior<ConstraintLayout> behavior = bottomSheetBehavior;
                // Only STATE_EXPANDED collapses the sheet; any other state, or a behavior not set
                // yet, lets the back press go on as SheetBackPressed.
                if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    collapseSheet();
                } else {
                    BaseEventKt.post(BackPressEvents.SheetBackPressed.INSTANCE);
                }
            }
        };
        bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                View view = getView();
                // Checks that the view and its MotionLayout both exist before the cast, so sliding
                // after the view is destroyed does nothing.
                if ((view == null ? null : view.findViewById(RId.motionLayout)) != null) {
                    View currentView = getView();
                    ((MotionLayout) (currentView != null ? currentView.findViewById(RId.motionLayout) : null))
                            .setProgress(slideOffset);
                }
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }
        };
    }

    public static final ContextDialog getContextDialog(SelectCarClassFragment fragment) {
        return (ContextDialog) fragment.contextDialog.getValue();
    }

    public static final ActivityDialog getActivityDialog(SelectCarClassFragment fragment) {
        return (ActivityDialog) fragment.activityDialog.getValue();
    }

    public static final PickerDialog getPickerDialog(SelectCarClassFragment fragment) {
        return (PickerDialog) fragment.pickerDialog.getValue();
    }

    public static final PromptDialog getPromptDialog(SelectCarClassFragment fragment) {
        return (PromptDialog) fragment.promptDialog.getValue();
    }

    /**
     * May return null, because the options lambda yields no dialog when the presenter's options
     * are null.
     */
    public static final OptionsDialog getOptionsDialog(SelectCarClassFragment fragment) {
        return (OptionsDialog) fragment.optionsDialog.getValue();
    }

    @Override
    public void setLoading(boolean loading) {
        View view = getView();
        ((LoadingButton) (view == null ? null : view.findViewById(RId.bookTrip))).setLoading(loading);
        View currentView = getView();
        ((LoadingButton) (currentView != null ? currentView.findViewById(RId.bookTrip) : null)).setEnable(!loading);
    }

    @Override
    public void showPaymentMethod(PaymentType paymentType) {
        Card card = paymentType.getCard();
        if (card == null) {
            showNoPaymentWarning();
            return;
        }
        showCardPayment(card);
    }

    @Override
    public void setNotesIcon(boolean notesEnabled) {
        View view = getView();
        AppCompatImageView notesIcon = (AppCompatImageView) (view == null ? null : view.findViewById(RId.notesIcon));
        Context context = getContext();
        notesIcon.setImageDrawable(context != null
                ? AndroidUtils.getDrawableCompat(context, notesEnabled ? RDrawable.ic_notes_added : RDrawable.ic_notes)
                : null);
    }

    @Override
    public void showPromo(PromoResponse promoResponse) {
        View view = getView();
        AppCompatImageView promoIcon = (AppCompatImageView) (view == null ? null : view.findViewById(RId.promoIcon));
        Context context = getContext();
        View currentView = getView();
        TextView promoTitle = (TextView) (currentView == null ? null : currentView.findViewById(RId.promoTitle));
        if (promoResponse != null) {
            promoIcon.setImageDrawable(context == null ? null : AndroidUtils.getDrawableCompat(context, RDrawable.ic_promo_on));
            Context titleContext = getContext();
            String title = null;
            if (titleContext != null) {
                // The unit is "%" for a percent discount, otherwise the currency's short name, so
                // a 10 percent code passes 10 and "%".
                title = titleContext.getString(RString.trip_promo_alert_short,
                        Integer.valueOf(promoResponse.getPromoCode().getDiscount()),
                        promoResponse.getPromoCode().isDiscountPercent() ? "%" : promoResponse.getCurrency().getShortName());
            }
            promoTitle.setText(title);
        } else {
            promoIcon.setImageDrawable(context == null ? null : AndroidUtils.getDrawableCompat(context, RDrawable.ic_promo));
            promoTitle.setText(ViewUtils.getStringSafe(this, RString.trip_active_trip_promo_title));
        }
    }

    @Override
    public void showBusinessPayment(Business businessAccount) {
        View view = getView();
        View paymentIcon = view == null ? null : view.findViewById(RId.paymentMethodIcon);
        ViewUtils.setIcon((ImageView) paymentIcon, RDrawable.ic_business);
        View currentView = getView();
        ((TextView) (currentView != null ? currentView.findViewById(RId.paymentTitle) : null))
                .setText(businessAccount.getShortname());
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        BaseEventKt.post(ViewEvents.SelectCarClassOpened.INSTANCE);
        SelectCarClassContractPresenter presenter = this.presenter;
        Lifecycle lifecycle = getLifecycle();
        presenter.attach(this, lifecycle);
        presenter.subscribePayment();
        presenter.subscribePromo();
        presenter.subscribeNotes();
        presenter.subscribeWishes();
        View view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(RId.carClassList))).setAdapter(getAdapter());

        SelectCarClassAdapter adapter = getAdapter();
        ArrayList<CarClass> carClasses = this.presenter.getCarClasses();
        if (!carClasses.isEmpty()) {
            // Select the first class when none is selected yet
            boolean hasSelected = false;
            for (CarClass carClass : carClasses) {
                if (carClass.getSelected()) {
                    hasSelected = true;
                    break;
                }
            }
            if (!hasSelected) {
                // Clears every flag before marking the first class, so exactly one class is
                // selected.
                for (CarClass carClass : carClasses) {
                    carClass.setSelected(false);
                }
                CollectionHelpers.first(carClasses).setSelected(true);
            }
            // Rows left from an earlier view are removed before the classes are appended again.
            adapter.carClassList.clear();
            adapter.notifyDataSetChanged();
            // Each class is inserted and notified one at a time; indexOf finds its position by
            // equality.
            for (CarClass carClass : carClasses) {
                adapter.carClassList.add(carClass);
                adapter.notifyItemInserted(adapter.carClassList.indexOf(carClass));
            }
            // Move the selected class to the top of the list
            CarClass selected = null;
            for (CarClass carClass : adapter.carClassList) {
                if (carClass.getSelected()) {
                    selected = carClass;
                    break;
                }
            }
            // Fallback when no row in the adapter's list is selected; getSelectedCarClass uses the
            // same rule.
            if (selected == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            int selectedIndex = adapter.carClassList.indexOf(selected);
            // With classes A, B, C and B selected, selectedIndex is 1 and the list becomes B, A,
            // C; when A is selected the swap of 0 with 0 changes nothing.
            Collections.swap(adapter.carClassList, selectedIndex, 0);
            adapter.notifyItemMoved(selectedIndex, 0);
            adapter.selectionListener.invoke();
            // Redraws the row now at selectedIndex, which after the swap holds the class that used
            // to be first.
            adapter.notifyItemChanged(selectedIndex);
        }

        // Three or more rows switch the header to the "select class more" text; with two or fewer
        // the layout's own title stays.
        if (getAdapter().getItemCount() > 2) {
            View currentView = getView();
            TextView title = (TextView) (currentView == null ? null : currentView.findViewById(RId.selectCarClassTitle));
            Context context = requireContext();
            title.setText(AndroidUtils.getTextCompat(context, RString.trip_car_class_select_class_more));
        }
        // The sheet always opens collapsed and draggable, whether or not any classes were loaded.
        BottomSheetBehavior<ConstraintLayout> behavior = this.bottomSheetBehavior;
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            behavior.setDraggable(true);
        }
        View rootView = getView();
        View bookTrip = rootView == null ? null : rootView.findViewById(RId.bookTrip);
        // Book taps are debounced at 1000 ms, so a quick second tap does not send a second
        // createOrder.
        ViewUtils.setDebouncedClickListener(bookTrip, 1000L, () -> {
            this.presenter.createOrder();
            return Unit.INSTANCE;
        });
        Collection<Option> options = this.presenter.getOptions();
        // A null or empty options list hides the whole wishes group. Otherwise the options are
        // loaded and the wishes button is wired. The other three buttons are always wired.
        if (options == null || options.isEmpty()) {
            View currentView = getView();
            View wishesGroup = currentView == null ? null : currentView.findViewById(RId.wishesGroup);
            wishesGroup.setVisibility(View.GONE);
        } else {
            this.presenter.loadOptions();
            View currentView = getView();
            View wishesButton = currentView == null ? null : currentView.findViewById(RId.wishesButton);
            // The four buttons share one action type, told apart by index: 0 wishes, 1 notes, 2
            // payment, 3 promo.
            ViewUtils.setDebouncedClickListenerDefault(wishesButton, 0L, new SelectCarClassClickAction(0, this), 1);
        }
        // The notes button is looked up only when the root view exists.
        View notesButton = getViewOrNullFind(RId.notesButton);
        ViewUtils.setDebouncedClickListenerDefault(notesButton, 0L, new SelectCarClassClickAction(1, this), 1);
        View paymentButton = getViewOrNullFind(RId.paymentButton);
        ViewUtils.setDebouncedClickListenerDefault(paymentButton, 0L, new SelectCarClassClickAction(2, this), 1);
        View promoButton = getViewOrNullFind(RId.promoButton);
        ViewUtils.setDebouncedClickListenerDefault(promoButton, 0L, new SelectCarClassClickAction(3, this), 1);
        // showTripEstimate only prices classes already in adapter.carClassList, which is why this
        // request comes after the list is filled.
        this.presenter.requestTripEstimate();
    }

    private View getViewOrNullFind(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public CarClass getSelectedCarClass() {
        for (CarClass carClass : getAdapter().carClassList) {
            if (carClass.getSelected()) {
                return carClass;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public BottomSheetBehavior.BottomSheetCallback getBottomSheetCallback() {
        return bottomSheetCallback;
    }

    @Override
    public void showCardPayment(Card card) {
        View view = getView();
        View paymentIcon = view == null ? null : view.findViewById(RId.paymentMethodIcon);
        AndroidUtils.setCardTypeIcon((ImageView) paymentIcon, card.getType());
        View currentView = getView();
        ((TextView) (currentView != null ? currentView.findViewById(RId.paymentTitle) : null))
                .setText(AndroidUtils.formatCardNumber(card.getNumber()));
    }

    @Override
    public BackCallback getBackPressedCallback() {
        return backPressedCallback;
    }

    @Override
    public void showCashPayment() {
        View view = getView();
        View paymentIcon = view == null ? null : view.findViewById(RId.paymentMethodIcon);
        ViewUtils.setIcon((ImageView) paymentIcon, RDrawable.ic_cash);
        View currentView = getView();
        ((TextView) (currentView != null ? currentView.findViewById(RId.paymentTitle) : null))
                .setText(getString(RString.core_common_cash));
    }

    @Override
    public void clearEstimates() {
        SelectCarClassAdapter adapter = getAdapter();
        for (CarClass carClass : adapter.carClassList) {
            carClass.setPriceEstimate(null);
            adapter.notifyItemChanged(adapter.carClassList.indexOf(carClass));
        }
    }

    @Override
    public void setWishesCount(int count) {
        View view = getView();
        View wishesIcon = view == null ? null : view.findViewById(RId.wishesIcon);
        wishesIcon.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        View currentView = getView();
        AppCompatTextView wishesCount = (AppCompatTextView) (currentView != null ? currentView.findViewById(RId.wishesCount) : null);
        wishesCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        wishesCount.setText(String.valueOf(count));
    }

    public final SelectCarClassAdapter getAdapter() {
        return (SelectCarClassAdapter) adapter.getValue();
    }

    @Override
    public void showNoPaymentWarning() {
        View view = getView();
        View paymentIcon = view == null ? null : view.findViewById(RId.paymentMethodIcon);
        ViewUtils.setIcon((ImageView) paymentIcon, RDrawable.ic_warning_payment);
        View currentView = getView();
        ((TextView) (currentView != null ? currentView.findViewById(RId.paymentTitle) : null))
                .setText(getString(RString.trip_select_class_payment_title));
    }

    /**
     * Null entries are skipped and each dismiss failure is caught, so one failing dialog does not
     * stop the rest from closing.
     */
    public final void dismissDialogs(List<? extends DismissableDialog> dialogs) {
        for (DismissableDialog dialog : dialogs) {
            if (dialog == null) {
                continue;
            }
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
                // Dismiss failures are ignored
            }
        }
    }

    @Override
    public void onDetach() {
        // Prices are cleared without row notifications, and selection is turned off on the adapter
        // before the dialogs close.
        SelectCarClassAdapter adapter = getAdapter();
        for (CarClass carClass : adapter.carClassList) {
            carClass.setPriceEstimate(null);
        }
        adapter.isSelectionEnabled = false;
        // The options entry may be null when the presenter has no options, and dismissDialogs
        // skips it.
        dismissDialogs(CollectionHelpers.listOf(new DismissableDialog[]{
                (PickerDialog) pickerDialog.getValue(),
                (OptionsDialog) optionsDialog.getValue(),
                (PromptDialog) promptDialog.getValue(),
                (ActivityDialog) activityDialog.getValue(),
                (ContextDialog) contextDialog.getValue()
        }));
        // The base onDetach runs last, after this fragment's own cleanup.
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter to refresh each time the fragment resumes, after the base onResume.
        presenter.refresh();
    }

    @Override
    public void showTripEstimate(CostEstimateResponse response) {
        SelectCarClassAdapter adapter = getAdapter();
        // Each estimated price is matched to a class by id; prices whose id matches no class in
        // the list are skipped.
        for (EstimatedPrice price : response.getData()) {
            CarClass match = null;
            for (CarClass carClass : adapter.carClassList) {
                if (price.getCarClassId() == carClass.getId()) {
                    match = carClass;
                    break;
                }
            }
            if (match != null) {
                Float discounted = null;
                // A discounted price is stored only when the price has a promo code; otherwise
                // null is stored, which removes any earlier discount.
                if (price.getPromoCode() != null) {
                    discounted = price.getMinPriceDiscount().floatValue();
                }
                match.setPriceEstimateDiscounted(discounted);
                match.setPriceEstimate(price.getMinPrice().floatValue());
                match.setCurrency(price.getCurrency().getShortName());
                // Only the matched row is redrawn, at its current index in the adapter's list.
                adapter.notifyItemChanged(adapter.carClassList.indexOf(match));
            }
        }
    }

    /**
     * No extra sheet setup is needed here; initView already collapses the sheet and makes it
     * draggable.
     */
    @Override
    public void setupBottomSheet() {}
}
