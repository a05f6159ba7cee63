/*
 * The search screen's possible states; the view model starts in DEFAULT.
 */
package cn.lorvidex.confirmed.app.shop.ui.search

enum class SearchState {
    DEFAULT, EMPTY_RESULT, LOADING_FOR_EMPTY, PLP_RESULT
}
