/*
 * Reaches the favourites list through the fourth bottom tab and its collect entry, then opens,
 * keeps and removes the seed parent's favourite article 603 while reading the server's collections
 * list. myFavourites does the navigation and waits for the seed article; delete taps row 0's
 * delete button and answers the dialog. collections comes from DiscoverTest and is the live db
 * array, so clearing it changes what the server answers.
 */
package com.meltenex.pkdg.ui.discover;

import static com.meltenex.pkdg.ui.discover.DiscoverTest.collections;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.me.ArticleCollectActivity;

import org.junit.Test;

import java.util.Collections;

/**
 * J18 my favourite articles (Me tab, 我的收藏): the list, opening one, removing one.
 */
public class ArticleCollectTest extends AppScenario {

    private static Activity myFavourites() {
        Activity home = home();
        // Child 3 of the bottom bar is the fourth tab; its fragment's collect entry appears only
        // after the switch, hence the wait.
        assertTrue(((ViewGroup) home.findViewById(R.id.bbl_home_tab)).getChildAt(3).performClick());
        await(() -> home.findViewById(R.id.tv_me_collect) != null);
        click(home, R.id.tv_me_collect);
        Activity favourites = nextScreen();
        assertTrue(favourites instanceof ArticleCollectActivity);
        awaitText(favourites, "秋季宝宝饮食要点");
        return favourites;
    }

    private static void delete(RecyclerView rows, Activity favourites, String button) {
        assertTrue(row(rows, 0).findViewById(R.id.discover_item_del).performClick());
        clickText(favourites, button);
    }

    @Test
    public void myFavouritesOpenAndRemoveOne() {
        Activity favourites = myFavourites();
        RecyclerView rows = favourites.findViewById(R.id.rv_common_refresh);

        assertTrue(row(rows, 0).performClick());
        Activity info = nextScreen();
        assertEquals("http://app.example/web/#/discover?id=603",
                shadowOf((WebView) info.findViewById(R.id.web_discover_info)).getLastLoadedUrl());
        // Finishing the article screen returns to the favourites list for the delete.
        info.finish();

        delete(rows, favourites, "确定");
        awaitText(favourites, "已取消收藏");
        assertTrue(collections().isEmpty());
        awaitText(favourites, "暂无数据");
    }

    @Test
    public void cancelKeepsTheFavouriteAndARefusalShowsTheServerMessage() {
        Activity favourites = myFavourites();
        RecyclerView rows = favourites.findViewById(R.id.rv_common_refresh);
        delete(rows, favourites, "取消");
        assertEquals(Collections.singletonList("603"), collections());

        collections().clear(); // removed meanwhile on another phone
        // The server now refuses the delete, and its message is shown.
        delete(rows, favourites, "确定");
        awaitText(favourites, "未收藏该文章");
    }
}
