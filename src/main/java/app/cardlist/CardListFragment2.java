package app.cardlist;

/**
 * The card list page used by the tabs (2001 hall, 2003 recent, 2004 collected, 2005 managed,
 * 3006 room search). It is RoomSearchFragment under the name the tabs use; TabPagerAdapter builds
 * it by class name, so it keeps the public no-argument constructor.
 */
public class CardListFragment2 extends RoomSearchFragment {
}
