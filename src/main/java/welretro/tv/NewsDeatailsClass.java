package welretro.tv;

import java.util.List;

import welretro.tv.model.ModelClass;

/**
 * News page player fed from the "LIST" extra: the page is the item at "postion", the related list
 * is LIST, and share sends the item's link.
 */
public class NewsDeatailsClass extends WebViewPlayerClass {

	@Override
	void fun_DataList(int Lposition) {
		super.fun_DataList(Lposition);
		NewsListRecive = (List<ModelClass>) getIntent().getSerializableExtra("LIST");
		url = NewsListRecive.get(current_news_position).get_web_view_path();
	}
}
