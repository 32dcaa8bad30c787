package app.filesync;

import androidx.lifecycle.lIl1Il11lIII_2;
import androidx.lifecycle.ll1l1llI1Il11l1_2;

import concurrency.CoroutineUtils;

public final class DownloadViewModel extends lIl1Il11lIII_2 {

	public final ll1l1llI1Il11l1_2 state = new ll1l1llI1Il11l1_2();

	public DownloadViewModel() {
		super();
		// Launched from the constructor, so the block runs once for each view model instance.
		CoroutineUtils.launch(com.bumptech.glide.I1ll111IllllI1lI_2.l1IlI1lIl111I1lI11(this), null, new CoroutineBlock(this, null), 3);
	}
}
