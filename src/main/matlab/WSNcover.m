function coverage = WSNcover(pos, R, L, W)
%WSNCOVER Coverage rate of a wireless sensor node layout.
%   coverage = WSNcover(pos, R, L, W) samples the area [0,L] x [0,W] at its
%   integer grid points (0:L) x (0:W) and returns the share of them that lie
%   within distance R (inclusive) of at least one node. pos is an N-by-2
%   matrix of node coordinates [x y], R the sensing radius.
[gx, gy] = meshgrid(0:L, 0:W);
covered = false(size(gx));
for k = 1:size(pos, 1)
    covered = covered | (gx - pos(k, 1)).^2 + (gy - pos(k, 2)).^2 <= R^2;
end
coverage = sum(covered(:)) / numel(covered);
end
