package android.databinding;

import android.view.View;

import com.app.emspl.R;
import com.app.emspl.databinding.FragmentTwoWheelerBinding;

/**
 * The app's binding mapper, the part the data-binding compiler generates beside the bindings:
 * which binding each layout has.
 */
class DataBinderMapper {

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_two_wheeler) {
            return FragmentTwoWheelerBinding.bind(view, bindingComponent);
        }
        return null;
    }
}
