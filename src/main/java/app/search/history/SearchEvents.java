/*
 * Search analytics events, each a fixed event id with the keyword or source page as its only
 * attribute, sent through StatEvents.send. StatEvents.SearchEvents extends this class, so the
 * methods are reachable there as well.
 */
package app.search.history;

/**
 * Search events (also reached as StatEvents.SearchEvents).
 */
public class SearchEvents {

    /**
     * A null value is sent as the text "null".
     */
    public static void searchFromPage(String from) {
        StatEvents.send("search_from_page", "from", from);
    }

    public static void searchKeywordClick(String keyword) {
        StatEvents.send("search_keyword_click", "keyword", keyword);
    }

    public static void searchByKeyword(String keyword) {
        StatEvents.send("search_by_keyword", "keyword", keyword);
    }

    public static void searchKeywordSubmit(String keyword) {
        StatEvents.send("search_keyword_submit", "keyword", keyword);
    }

    public static void searchKeywordResult(String keyword) {
        StatEvents.send("search_keyword_result", "keyword", keyword);
    }
}
