/*
 * Wraps the pay screen layout in one object holding a typed reference to its root and to each of
 * twenty child views. Both inflate methods end in bind, and bind can also be handed a view
 * inflated elsewhere. bind looks up the children by id in a fixed order and builds the binding
 * only when every lookup succeeds; otherwise it throws, naming the first view it could not find.
 * The fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.LoadingView;

/**
 * {@code activity_pay.xml} 布局的 {@link ViewBinding}。
 */
public final class ActivityPayBinding implements ViewBinding {
	/**
	 * The layout's top view: the very object bind received, cast to RelativeLayout, and the value
	 * getRoot returns.
	 */
	@NonNull
	public final RelativeLayout root;

	@NonNull
	public final RadioButton aliPayRb;

	@NonNull
	public final ImageView back;

	@NonNull
	public final TextView coins;

	@NonNull
	public final TextView coinsName;

	@NonNull
	public final ConstraintLayout commodityLy;

	@NonNull
	public final RecyclerView commodityRecyclerView;

	@NonNull
	public final LoadingView loading;

	@NonNull
	public final View myAccount;

	@NonNull
	public final TextView payNoCommodityDest;

	@NonNull
	public final ImageView payNoCommodityIcon;

	@NonNull
	public final RadioGroup payPlatformRadioGroup;

	@NonNull
	public final CheckBox payPolicy;

	@NonNull
	public final TextView payPolicyMinor;

	@NonNull
	public final TextView payPriceSelect;

	@NonNull
	public final RelativeLayout payTopLayout;

	@NonNull
	public final TextView payTypeSelect;

	@NonNull
	public final ScrollView scrollView;

	@NonNull
	public final TextView submitPay;

	@NonNull
	public final TextView tradeCenter;

	@NonNull
	public final RadioButton wxPayRb;

	public ActivityPayBinding(@NonNull RelativeLayout root, @NonNull RadioButton aliPayRb,
			@NonNull ImageView back, @NonNull TextView coins, @NonNull TextView coinsName,
			@NonNull ConstraintLayout commodityLy, @NonNull RecyclerView commodityRecyclerView,
			@NonNull LoadingView loading, @NonNull View myAccount,
			@NonNull TextView payNoCommodityDest, @NonNull ImageView payNoCommodityIcon,
			@NonNull RadioGroup payPlatformRadioGroup, @NonNull CheckBox payPolicy,
			@NonNull TextView payPolicyMinor, @NonNull TextView payPriceSelect,
			@NonNull RelativeLayout payTopLayout, @NonNull TextView payTypeSelect,
			@NonNull ScrollView scrollView, @NonNull TextView submitPay,
			@NonNull TextView tradeCenter, @NonNull RadioButton wxPayRb) {
		this.root = root;
		this.aliPayRb = aliPayRb;
		this.back = back;
		this.coins = coins;
		this.coinsName = coinsName;
		this.commodityLy = commodityLy;
		this.commodityRecyclerView = commodityRecyclerView;
		this.loading = loading;
		this.myAccount = myAccount;
		this.payNoCommodityDest = payNoCommodityDest;
		this.payNoCommodityIcon = payNoCommodityIcon;
		this.payPlatformRadioGroup = payPlatformRadioGroup;
		this.payPolicy = payPolicy;
		this.payPolicyMinor = payPolicyMinor;
		this.payPriceSelect = payPriceSelect;
		this.payTopLayout = payTopLayout;
		this.payTypeSelect = payTypeSelect;
		this.scrollView = scrollView;
		this.submitPay = submitPay;
		this.tradeCenter = tradeCenter;
		this.wxPayRb = wxPayRb;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		// Narrows the interface's return type so callers get a RelativeLayout without casting.
		return root;
	}

	@NonNull
	public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root gets no layout params from a container and is not attached; the
		// caller chooses where it goes.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent goes to the inflater only so the root receives layout params that suit it;
		// attaching is always left to the next step. A true attachToParent therefore needs a
		// non-null parent, since addView is then called on it.
		View root = inflater.inflate(R.layout.activity_pay, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityPayBinding bind(@NonNull View rootView) {
		// Each lookup first records the name reported if its view is missing.
		String missingId;
		// Any failed lookup breaks out of this labeled block, skipping the return and landing on
		// the throw below with missingId still set to that lookup's name. Lookups run in the order
		// shown, so with both back and coins missing only back is reported.
		missingId: {
			missingId = "aliPayRb";
			// The reported name is the field name, not the id name: a missing ali_pay_rb is
			// reported as aliPayRb.
			RadioButton aliPayRb = rootView.findViewById(R.id.ali_pay_rb);
			if (aliPayRb == null) {
				break missingId;
			}

			missingId = "back";
			ImageView back = rootView.findViewById(R.id.back);
			if (back == null) {
				break missingId;
			}

			missingId = "coins";
			TextView coins = rootView.findViewById(R.id.coins);
			if (coins == null) {
				break missingId;
			}

			missingId = "coinsName";
			TextView coinsName = rootView.findViewById(R.id.coinsName);
			if (coinsName == null) {
				break missingId;
			}

			missingId = "commodityLy";
			ConstraintLayout commodityLy = rootView.findViewById(R.id.commodityLy);
			if (commodityLy == null) {
				break missingId;
			}

			missingId = "commodityRecyclerView";
			RecyclerView commodityRecyclerView = rootView.findViewById(R.id.commodityRecyclerView);
			if (commodityRecyclerView == null) {
				break missingId;
			}

			missingId = "loading";
			// The result is cast to the declared type on assignment, so a view with this id but
			// another class throws ClassCastException here instead of reaching the missing-view
			// message.
			LoadingView loading = rootView.findViewById(R.id.loading);
			if (loading == null) {
				break missingId;
			}

			missingId = "myAccount";
			View myAccount = rootView.findViewById(R.id.myAccount);
			if (myAccount == null) {
				break missingId;
			}

			missingId = "payNoCommodityDest";
			TextView payNoCommodityDest = rootView.findViewById(R.id.payNoCommodityDest);
			if (payNoCommodityDest == null) {
				break missingId;
			}

			missingId = "payNoCommodityIcon";
			ImageView payNoCommodityIcon = rootView.findViewById(R.id.payNoCommodityIcon);
			if (payNoCommodityIcon == null) {
				break missingId;
			}

			missingId = "payPlatformRadioGroup";
			RadioGroup payPlatformRadioGroup = rootView.findViewById(R.id.payPlatformRadioGroup);
			if (payPlatformRadioGroup == null) {
				break missingId;
			}

			missingId = "payPolicy";
			CheckBox payPolicy = rootView.findViewById(R.id.payPolicy);
			if (payPolicy == null) {
				break missingId;
			}

			missingId = "payPolicyMinor";
			TextView payPolicyMinor = rootView.findViewById(R.id.payPolicyMinor);
			if (payPolicyMinor == null) {
				break missingId;
			}

			missingId = "payPriceSelect";
			TextView payPriceSelect = rootView.findViewById(R.id.payPriceSelect);
			if (payPriceSelect == null) {
				break missingId;
			}

			missingId = "payTopLayout";
			RelativeLayout payTopLayout = rootView.findViewById(R.id.payTopLayout);
			if (payTopLayout == null) {
				break missingId;
			}

			missingId = "payTypeSelect";
			TextView payTypeSelect = rootView.findViewById(R.id.payTypeSelect);
			if (payTypeSelect == null) {
				break missingId;
			}

			missingId = "scrollView";
			ScrollView scrollView = rootView.findViewById(com.obleza.liveroom.R.id.scrollView);
			if (scrollView == null) {
				break missingId;
			}

			missingId = "submitPay";
			TextView submitPay = rootView.findViewById(R.id.submitPay);
			if (submitPay == null) {
				break missingId;
			}

			missingId = "tradeCenter";
			TextView tradeCenter = rootView.findViewById(R.id.tradeCenter);
			if (tradeCenter == null) {
				break missingId;
			}

			missingId = "wxPayRb";
			RadioButton wxPayRb = rootView.findViewById(R.id.wx_pay_rb);
			if (wxPayRb == null) {
				break missingId;
			}

			// Reached only when all twenty lookups found a view. The root cast runs last, so a
			// root that is not a RelativeLayout passes every lookup and only then fails with
			// ClassCastException.
			return new ActivityPayBinding((RelativeLayout) rootView, aliPayRb, back, coins,
					coinsName, commodityLy, commodityRecyclerView, loading, myAccount,
					payNoCommodityDest, payNoCommodityIcon, payPlatformRadioGroup, payPolicy,
					payPolicyMinor, payPriceSelect, payTopLayout, payTypeSelect, scrollView,
					submitPay, tradeCenter, wxPayRb);
		}
		// Only a break gets here, so the message names the view whose lookup returned null, for
		// example ending in payPolicy.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
