package app.filesync;

import app.actions.PermissionHelper;
import androidx.lifecycle.lIl1Il11lIII_2;
import androidx.lifecycle.lIl1lIl1lIIl_2;
import androidx.lifecycle.ll1l1llI1Il11l1_2;

public final class ScanViewModel extends lIl1Il11lIII_2 {

	public final ll1l1llI1Il11l1_2 state;
	public final lIl1lIl1lIIl_2 result;

	public ScanViewModel() {
		super();
		this.state = new ll1l1llI1Il11l1_2();
		// One helper for the whole view model, captured by the source callback below.
		final PermissionHelper helper = new PermissionHelper();
		// The result must exist before the state is registered as its source.
		this.result = new lIl1lIl1lIIl_2();
		lIl1lIl1lIIl_2 result = this.result;
		ll1l1llI1Il11l1_2 state = this.state;
		// The result follows changes of the state
		result.lI11lIl111I1II1I1(state, new androidx.appcompat.app.II11lllIIllI_2(helper, this.result));
	}
}
