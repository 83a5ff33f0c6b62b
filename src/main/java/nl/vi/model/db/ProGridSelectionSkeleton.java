/*
 * Holds the plain fields of a pro grid selection and exposes them through the IProGridSelection
 * getters.
 */
package nl.vi.model.db;

import java.util.Collections;
import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IProGridSelection;

public class ProGridSelectionSkeleton extends AbstractSkeleton implements IProGridSelection{
   public long before;

   public List< NewsGridBlock > gridBlocks;


   @Override
   public List< NewsGridBlock > getGridBlocks(){
       // Returns an empty list for a null gridBlocks, so callers of the getter never see null,
       // while direct field access still sees the raw null.
       return gridBlocks == null ? Collections. < NewsGridBlock >  emptyList() : gridBlocks;
   }

   public int type;

   public int offset;

@Override
public int getType(){ return type; }

@Override
public long getBefore(){ return before; }

@Override
public int getOffset(){ return offset; }

}
