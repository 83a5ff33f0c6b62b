/*
 * Annotation describing how one stored type relates to another, giving a relationship kind and
 * delete and update rules that both default to cascading.
 */
package nl.fenralix.datalayerlib.database.annotations;

public @interface ForeignKey {

    Relationship type() default Relationship.oneToOne;

    String foreignVar() default "";

    ActionRule deleteRule() default ActionRule.CASCADE;

    ActionRule updateRule() default ActionRule.CASCADE;

    enum Relationship {
        oneToOne,
        oneToMany {
            @Override
            public Relationship inverse() {
                return manyToOne;
            }
        },
        manyToOne {
            @Override
            public Relationship inverse() {
                return oneToMany;
            }
        },
        manyToMany;

        /**
         * Only oneToMany and manyToOne override this, swapping with each other, so oneToOne and
         * manyToMany return themselves as their own inverse.
         */
        public Relationship inverse() {
            return this;
        }
    }

    enum ActionRule {
        NO_ACTION("NO ACTION"),
        RESTRICT("RESTRICT"),
        SET_NULL("SET NULL"),
        SET_DEFAULT("SET DEFAULT"),
        CASCADE("CASCADE");

        /**
         * toString returns this text rather than the constant name, so SET_NULL prints as SET NULL
         * and NO_ACTION as NO ACTION.
         */
        ActionRule(String rule) {
            mRule = rule;
        }

        private final String mRule;
        @Override
        public String toString() {
            return mRule;
        }
    }

}
