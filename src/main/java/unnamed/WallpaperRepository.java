package unnamed;

import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.wallpaper.bean.WallPaperCategoryBean;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

/**
 * The wallpaper data on the app's server (paths under tool-wallpaper-service): pages of
 * wallpapers of a category or a search, a list of records at an address, and the categories.
 */
public class WallpaperRepository {

    static final String PATH_SEARCH = "tool-wallpaper-service/api/wallpaper/search";
    static final String PATH_LIST = "tool-wallpaper-service/api/wallpaper/list";
    static final String PATH_CATEGORY = "tool-wallpaper-service/api/wallpaper/category";

    /** A page of the details page's wallpapers (by keyword when there is one). */
    public void fetchPage(boolean refresh, String keyword, int page, int fromPage, int sourceType, int pageSize,
            IResponse<WallPaperSourceBean> response) {
        NetworkClient.post(RequestFactory.buildUrl(PATH_SEARCH))
                .addParam("refresh", refresh)
                .addParam("keyword", keyword == null ? "" : keyword)
                .addParam("pageNum", page)
                .addParam("fromPage", fromPage)
                .addParam("sourceType", sourceType)
                .addParam("pageSize", pageSize)
                .execute(response);
    }

    /** The records (a JSON list in the answer's data) at a full address or a server path. */
    public void fetchRecords(String url, IResponse<String> response) {
        String address = url.startsWith("http://") || url.startsWith("https://") ? url : RequestFactory.buildUrl(url);
        NetworkClient.get(address).execute(response);
    }

    /** A page of a category's wallpapers for the home grid. */
    public void loadWallpapers(boolean firstLoad, String categoryId, int pageNum, int sourceType, int sortMode,
            int pageSize, IResponse<WallPaperSourceBean> response) {
        NetworkClient.post(RequestFactory.buildUrl(PATH_LIST))
                .addParam("firstLoad", firstLoad)
                .addParam("categoryId", categoryId)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", pageSize)
                .addParam("sourceType", sourceType)
                .addParam("sortMode", sortMode)
                .execute(response);
    }

    /** The categories of a home tab (mode 2 its own list, 1 the general one). */
    public void loadCategories(int mode, IResponse<List<WallPaperCategoryBean>> response) {
        NetworkClient.post(RequestFactory.buildUrl(PATH_CATEGORY))
                .addParam("mode", mode)
                .execute(response);
    }
}
