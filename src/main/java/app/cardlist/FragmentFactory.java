package app.cardlist;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

public class FragmentFactory extends androidx.fragment.app.FragmentFactory {

    /**
     * Same to {@link androidx.fragment.app.FragmentFactory#instantiate(ClassLoader, String)}, restricted to {@link BaseFragment}.
     *
     * @param classLoader Class loader to load fragment.
     * @param className Target class name to be instantiated.
     * @return Instantiated fragment instance.
     */
    @NonNull
    @Override
    public BaseFragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
        try {
            // A class that is not a BaseFragment fails here with the class name in the message,
            // instead of failing with a bare cast error in the caller.
            return (BaseFragment) super.instantiate(classLoader, className);
        } catch (ClassCastException ex) {
            throw new Fragment.InstantiationException(
                    "Unable to instantiate fragment " + className +
                            ": make sure class is a valid subclass of BaseFragment", ex);
        }
    }
}
