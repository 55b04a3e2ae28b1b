/*
 * Shows the twelve standard shapes in a grid. On a tap, it records the chosen SectionShape in
 * BeamInputs and swaps in StandardShapeInputFragment. onCreateView fills two static lists, hands
 * them to a ShapeAdapter and wires a ShapeClickListener, which calls selectShape. The name order,
 * the icon order and selectShape's case numbers must stay aligned, since the position is all that
 * links them.
 */
package com.bellemex.apps.beamcalculator_lite.standard_shape;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bellemex.apps.beamcalculator_lite.R;
import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;
import com.bellemex.apps.beamcalculator_lite.model.SectionShape;

import java.util.ArrayList;

public class StandardShapeFragment extends Fragment {

    /**
     * These lists are static, so every instance of this fragment shares them. onCreateView clears
     * them first, so recreating the view, as on returning from the back stack, does not append a
     * second set of twelve.
     */
    private static final ArrayList shapeNames = new ArrayList();
    private static final ArrayList shapeIcons = new ArrayList();
    public static String inputKey = "standardInput";
    private GridView gridView;

    // Show shape details in Fragment
    private void showDetailFragment() {

        // Replacing the container and adding the transaction to the back stack lets Back return to
        // this grid. getActivity() must not be null here, so the fragment has to be attached.
        getActivity().getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, new StandardShapeInputFragment())
                .addToBackStack(null)
                .commit();
    }

    // Called from ShapeClickListener
    void selectShape(int index) {

        // Each case index must match the order that onCreateView adds names and icons in. An index
        // outside 0 to 11 leaves sectionShape unchanged, but the detail fragment is still shown.
        switch (index) {

            case 0:
                BeamInputs.sectionShape = SectionShape.Rectangle;
                break;

            case 1:
                BeamInputs.sectionShape = SectionShape.Circular;
                break;

            case 2:
                BeamInputs.sectionShape = SectionShape.Triangle;
                break;

            case 3:
                BeamInputs.sectionShape = SectionShape.Trapezoid;
                break;

            case 4:
                BeamInputs.sectionShape = SectionShape.T_Section;
                break;

            case 5:
                BeamInputs.sectionShape = SectionShape.I_Section;
                break;

            case 6:
                BeamInputs.sectionShape = SectionShape.L_Section;
                break;

            case 7:
                BeamInputs.sectionShape = SectionShape.Channel_Section;
                break;

            case 8:
                BeamInputs.sectionShape = SectionShape.Solid_Ellipse;
                break;

            case 9:
                BeamInputs.sectionShape = SectionShape.Hollow_Ellipse;
                break;

            case 10:
                BeamInputs.sectionShape = SectionShape.Hollow_Circle;
                break;

            case 11:
                BeamInputs.sectionShape = SectionShape.Hollow_Rectangle;
                break;
        }

        // Called after the switch so the detail screen opens with sectionShape already set.
        showDetailFragment();
    }

    // ON ViewCreate
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        View rootView = inflater.inflate(R.layout.fragment_standard, container, false);

        // Clear shape names
        shapeNames.clear();

        // Set Shape Names
        shapeNames.add("Rectangle");
        shapeNames.add("Circular");
        shapeNames.add("Triangle");
        shapeNames.add("Trapezoid");
        shapeNames.add("T-Section");
        shapeNames.add("I-Section");
        shapeNames.add("L-Section");
        shapeNames.add("Channel Section");
        shapeNames.add("Solid Ellipse");
        shapeNames.add("Hollow Ellipse");
        shapeNames.add("Hollow Circle");
        shapeNames.add("Hollow Rectangle");

        // Clear shape images
        shapeIcons.clear();

        // Set shape images
        shapeIcons.add(R.drawable.std_1);
        shapeIcons.add(R.drawable.std_2);
        shapeIcons.add(R.drawable.std_3);
        shapeIcons.add(R.drawable.std_4);
        shapeIcons.add(R.drawable.std_5);
        shapeIcons.add(R.drawable.std_6);
        shapeIcons.add(R.drawable.std_7);
        shapeIcons.add(R.drawable.std_8);
        shapeIcons.add(R.drawable.std_9);
        shapeIcons.add(R.drawable.std_10);
        shapeIcons.add(R.drawable.std_11);
        shapeIcons.add(R.drawable.std_12);

        // Get Grid View
        gridView = (GridView) rootView.findViewById(R.id.list);
        // The adapter holds these same static list objects, so its items are the twelve entries
        // just added.
        ShapeAdapter adapter = new ShapeAdapter(getActivity(), shapeNames, shapeIcons);
        gridView.invalidateViews();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ShapeClickListener(this));

        return rootView;
    }
}
