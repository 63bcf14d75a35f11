// Stand-in of MATLAB's javabuilder.jar that runs the component on GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/** Where the component archive <component name>.ctf is read from. */
public abstract class MWCtfSource {
    public abstract InputStream open(String componentName) throws MWException;
}
