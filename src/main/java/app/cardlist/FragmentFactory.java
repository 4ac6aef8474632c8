package app.cardlist;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import f.o.a.f_2;

public class FragmentFactory extends f_2 {

    /**
     * Same to {@link f_2#a(ClassLoader, String)}, restricted to {@link BaseFragment}.
     *
     * @param classLoader Class loader to load fragment.
     * @param className Target class name to be instantiated.
     * @return Instantiated fragment instance.
     */
    @NonNull
    @Override
    public BaseFragment a(@NonNull ClassLoader classLoader, @NonNull String className) {
        try {
            // A class that is not a BaseFragment fails here with the class name in the message,
            // instead of failing with a bare cast error in the caller.
            return (BaseFragment) super.a(classLoader, className);
        } catch (ClassCastException ex) {
            throw new Fragment.InstantiationException(
                    "Unable to instantiate fragment " + className +
                            ": make sure class is a valid subclass of BaseFragment", ex);
        }
    }
}
