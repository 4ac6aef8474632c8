package app.cardlist;

/**
 * Base of the paged card lists, the name SearchResultFragment builds its page arguments through
 * (createBundle is BaseFragment's).
 */
public abstract class BaseCardListFragment extends CardListFragment {
}
