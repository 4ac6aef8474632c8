package app.cardlist;

/**
 * Base of the pages that list rooms or search results. Everything they need (from, type, extra,
 * request tracking, network changes) already lives in BaseFragment.
 */
public abstract class SearchListFragment extends BaseFragment {
}
