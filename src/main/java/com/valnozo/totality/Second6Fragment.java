/*
 * Shows the fragment_second6 layout and makes its button_second button move the navigation graph
 * along action_Second6Fragment_to_First6Fragment when clicked.
 */
package com.valnozo.totality;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

public class Second6Fragment extends Fragment{

    /**
     * attachToRoot is false because the fragment manager itself attaches the returned view to
     * container.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_second6, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        view.findViewById(R.id.button_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The controller comes from the enclosing NavHostFragment; navigate throws if the
                // current destination has no action with this id.
                NavHostFragment.findNavController(Second6Fragment.this)
                        .navigate(R.id.action_Second6Fragment_to_First6Fragment);
            }
        });
    }
}
