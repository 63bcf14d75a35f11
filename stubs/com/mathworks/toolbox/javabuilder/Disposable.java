// Stand-in of MATLAB's javabuilder.jar that runs the component on GNU Octave.
package com.mathworks.toolbox.javabuilder;

public interface Disposable {
    void dispose();
}
