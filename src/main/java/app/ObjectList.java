package app;

import java.util.Vector;

public class ObjectList extends Vector {
}
