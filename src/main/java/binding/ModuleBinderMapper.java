package binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Arrays;
import java.util.List;

/**
 * The data-binding mapper of a module that binds no layout of its own: it only lists the mappers
 * of the modules it depends on, which DataBindingUtil's merged mapper asks in turn.
 */
public class ModuleBinderMapper extends DataBinderMapper {
    private final List<DataBinderMapper> dependencies;

    protected ModuleBinderMapper(DataBinderMapper... dependencies) {
        this.dependencies = Arrays.asList(dependencies);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
