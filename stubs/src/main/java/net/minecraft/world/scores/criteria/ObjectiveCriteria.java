// Stand-in of the host (Minecraft): what an objective counts; DUMMY is changed only by code and commands.
package net.minecraft.world.scores.criteria;

public class ObjectiveCriteria {
    public static final ObjectiveCriteria DUMMY = new ObjectiveCriteria("dummy", false);

    private final String name;
    private final boolean readOnly;

    public ObjectiveCriteria(String name, boolean readOnly) {
        this.name = name;
        this.readOnly = readOnly;
    }

    public String getName() {
        return name;
    }

    public enum RenderType {
        INTEGER("integer"),
        HEARTS("hearts");

        private final String id;

        RenderType(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
