/*
 * Defines route path strings for fragment pages, one nested class per module, each built as a root
 * plus a page segment.
 */
package com.sollavel.lexueka.base.constant;

/**
 * description:routing constants
 */
public class RouterFragmentPath {

    public static class Home {
        private static final String HOME = "/module_home";

        public static final String PAGER_HOME = HOME + "/Home";

    }

    public static class Special {
        private static final String SPECIAL = "/module_special";

        /**
         * Resolves to "/module_special/Special", while the other route for the same module ends in
         * "/Detials".
         */
        public static final String PAGER_SPECIAL = SPECIAL + "/Special";

    }

    public static class Optional {
        private static final String OPTIONAL = "/module_optional";

        public static final String PAGER_OPTIONAL = OPTIONAL + "/Optional";

    }

    public static class Personal {
        private static final String PERSONAL = "/module_personal";
        /**
         * Resolves to "/module_personal/Personal".
         */
        public static final String PAGER_PERSONAL = PERSONAL + "/Personal";

    }
}
