// Stand-in for ConvenientBanner's CBViewHolderCreator, which no registry serves: makes one Holder
// per banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder<?>> {
    H createHolder();
}
